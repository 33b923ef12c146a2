/*
 * Builds the Literature Search dialog and turns its choices into one background search over the
 * selected nodes. Each component is created lazily by its getter, and initialize builds the whole
 * panel through getPanelContent before calling showOrganism, which reads the organism fields
 * directly and needs them to exist. The ID type combo shows the organism row only for SYMBOL, and
 * search sends an organism only while that row is visible. Pressing OK builds an ObraTorWorker,
 * disables the dialog and hands the worker to a LongTaskMediator; the worker's done override
 * enables the dialog again.
 */
package obrator.plugin.navigator2;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import obrator.SearchService;
import obrator.query.Identifier;
import obrator.query.Organism;
import obrator.service.Service;

import org.seltarix.AppFrame;
import org.seltarix.tasks.LongTaskMediator;

/**
 * Literature Search dialog box.
 */
class ObraTorDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private JLabel labelService;
    private JLabel labelIdType;
    private JLabel labelOrganism;
    private JLabel labelConfidence;

    private JPanel panelContent;

    private JButton btnOk;
    private JButton btnClose;

    /**
     * Filled with every SearchService value; search reads this field directly, so it relies on
     * initialize having built it.
     */
    private JComboBox comboService;
    private JComboBox comboIdType;
    private JComboBox comboOrganism;
    /**
     * When cleared, search never calls setConfidence, so the worker keeps its constructor value of
     * -1 and the slider is ignored.
     */
    private JCheckBox checkConfidence;
    private JSlider sliderConfidence;

    /**
     * Creates a new dialog box. Must call
     * {@link #setVisible(boolean)} to show.
     * 
     * @param owner Owning frame.
     */
    public ObraTorDialog(Frame owner) {
        // JDialog(Frame) creates a modeless dialog, so the main window stays usable while this one
        // is open.
        super(owner);
        initialize();
        // Placed after initialize so the dialog's size is already set when it is centred over the
        // owner.
        setLocationRelativeTo(owner);
    }

    /**
     * Closes the dialog box.
     */
    private void close() {
        // The dialog is disposed, since the plugin builds a new dialog each time its menu item is
        // used.
        dispose();
    }

    private JButton getBtnClose() {
        if (btnClose == null) {
            btnClose = new JButton();
            btnClose.setPreferredSize(new Dimension(75, 25));
            btnClose.setText("Close");
            btnClose.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    close();
                }
            });
        }
        return btnClose;
    }

    /**
     * OK starts the search but leaves the dialog open; it is disabled until the worker finishes.
     */
    private JButton getBtnOk() {
        if (btnOk == null) {
            btnOk = new JButton();
            btnOk.setPreferredSize(new Dimension(75, 25));
            btnOk.setText("OK");
            btnOk.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    search();
                }
            });
        }
        return btnOk;
    }

    private JCheckBox getCheckConfidence() {
        if (checkConfidence == null) {
            checkConfidence = new JCheckBox();
            // Checked by default, so a new dialog filters by confidence at the slider's starting
            // value of 80, that is 0.8.
            checkConfidence.setSelected(true);
            checkConfidence.setEnabled(true);
        }
        return checkConfidence;
    }

    private JComboBox getComboIdType() {
        if (comboIdType == null) {
            // The listener is added after the combo is filled, so building it fires no event; the
            // organism row stays hidden from initialize until the ID type selection changes.
            comboIdType = new JComboBox(Identifier.Type.values());
            comboIdType.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Any type other than SYMBOL hides the organism row, and search then sends no
                    // organism.
                    showOrganism(Identifier.Type.SYMBOL.equals(comboIdType.getSelectedItem()));
                }
            });
        }
        return comboIdType;
    }

    private JComboBox getComboOrganism() {
        if (comboOrganism == null) {
            comboOrganism = new JComboBox(Organism.Name.values());
            comboOrganism.setVisible(true);
        }
        return comboOrganism;
    }

    private JComboBox getComboService() {
        if (comboService == null) {
            comboService = new JComboBox(
                    SearchService.values());
        }
        return comboService;
    }

    /**
     * Builds the main content panel: labels in column 3, inputs in
     * column 4, buttons and the confidence check box in column 6.
     * 
     * @return Main content panel.
     */
    private JPanel getPanelContent() {
        // Empty rows 1 to 4 take no space in GridBagLayout, so the gridy values 0, 5, 6 and 7 give
        // four stacked rows: service with OK, ID type with Close, organism, and confidence with
        // the check box to the right of the slider.
        if (panelContent == null) {
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 3;
            // Labels sit right-aligned with a 25-pixel left margin; the buttons mirror this with a
            // 25-pixel right margin.
            gridBagConstraints1.insets = new Insets(0, 25, 0, 5);
            gridBagConstraints1.anchor = GridBagConstraints.EAST;
            gridBagConstraints1.gridy = 6;
            GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
            gridBagConstraints15.fill = GridBagConstraints.BOTH;
            gridBagConstraints15.gridy = 6;
            // Only the input column in column 4 has weightx 1.0, so it takes all spare width while
            // labels and buttons keep their preferred size.
            gridBagConstraints15.weightx = 1.0D;
            gridBagConstraints15.insets = new Insets(5, 5, 5, 5);
            gridBagConstraints15.gridx = 4;
            GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
            gridBagConstraints14.fill = GridBagConstraints.BOTH;
            gridBagConstraints14.gridy = 7;
            gridBagConstraints14.weightx = 1.0;
            gridBagConstraints14.insets = new Insets(5, 0, 5, 0);
            gridBagConstraints14.gridx = 4;
            GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
            gridBagConstraints13.gridx = 6;
            gridBagConstraints13.anchor = GridBagConstraints.WEST;
            gridBagConstraints13.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints13.gridy = 7;
            GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
            gridBagConstraints12.gridx = 3;
            gridBagConstraints12.anchor = GridBagConstraints.EAST;
            gridBagConstraints12.insets = new Insets(0, 25, 0, 5);
            gridBagConstraints12.gridy = 7;
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 3;
            gridBagConstraints3.insets = new Insets(0, 25, 0, 5);
            gridBagConstraints3.anchor = GridBagConstraints.EAST;
            gridBagConstraints3.gridy = 5;
            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.fill = GridBagConstraints.BOTH;
            gridBagConstraints9.gridy = 5;
            gridBagConstraints9.weightx = 1.0D;
            gridBagConstraints9.insets = new Insets(5, 5, 5, 5);
            gridBagConstraints9.gridwidth = 1;
            gridBagConstraints9.anchor = GridBagConstraints.EAST;
            gridBagConstraints9.gridx = 4;
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.insets = new Insets(5, 5, 5, 25);
            gridBagConstraints7.gridy = 5;
            gridBagConstraints7.anchor = GridBagConstraints.WEST;
            gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints7.gridx = 6;
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.insets = new Insets(5, 5, 5, 25);
            gridBagConstraints5.gridy = 0;
            gridBagConstraints5.anchor = GridBagConstraints.WEST;
            gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints5.gridx = 6;
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.fill = GridBagConstraints.BOTH;
            gridBagConstraints4.gridx = 4;
            gridBagConstraints4.gridy = 0;
            gridBagConstraints4.weightx = 1.0D;
            gridBagConstraints4.gridwidth = 1;
            gridBagConstraints4.anchor = GridBagConstraints.EAST;
            gridBagConstraints4.insets = new Insets(5, 5, 5, 5);
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.insets = new Insets(0, 25, 0, 5);
            gridBagConstraints2.gridy = 0;
            gridBagConstraints2.anchor = GridBagConstraints.EAST;
            gridBagConstraints2.gridx = 3;
            labelService = new JLabel();
            labelService.setText("Service:");
            labelIdType = new JLabel();
            labelIdType.setText("ID Type:");
            labelOrganism = new JLabel();
            labelOrganism.setText("Organism:");
            labelOrganism.setVisible(true);
            labelConfidence = new JLabel();
            labelConfidence.setText("Confidence:");
            panelContent = new JPanel();
            panelContent.setLayout(new GridBagLayout());
            panelContent.add(labelService, gridBagConstraints2);
            panelContent.add(getComboService(), gridBagConstraints4);
            panelContent.add(getBtnOk(), gridBagConstraints5);
            panelContent.add(getBtnClose(), gridBagConstraints7);
            panelContent.add(getComboIdType(), gridBagConstraints9);
            panelContent.add(labelIdType, gridBagConstraints3);
            panelContent.add(labelConfidence, gridBagConstraints12);
            panelContent.add(getCheckConfidence(), gridBagConstraints13);
            panelContent.add(getSliderConfidence(), gridBagConstraints14);
            // The organism label and combo start visible here; initialize hides them afterwards
            // through showOrganism.
            panelContent.add(getComboOrganism(), gridBagConstraints15);
            panelContent.add(labelOrganism, gridBagConstraints1);
        }
        return panelContent;
    }

    private JSlider getSliderConfidence() {
        if (sliderConfidence == null) {
            sliderConfidence = new JSlider();
            sliderConfidence.setEnabled(true);
            sliderConfidence.setMajorTickSpacing(50);
            // JSlider's default range is 0 to 100, so 80 becomes a confidence of 0.8 in search.
            sliderConfidence.setValue(80);
        }
        return sliderConfidence;
    }

    /**
     * Initializes GUI components.
     */
    private void initialize() {
        setSize(400, 178);
        setMinimumSize(new Dimension(400, 160));
        setResizable(false);
        setPreferredSize(new Dimension(400, 160));
        setTitle("Literature Search");
        // The window's own close button disposes the dialog just as the Close button does.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setContentPane(getPanelContent());
        // Must follow setContentPane(getPanelContent()), which creates labelOrganism and
        // comboOrganism; otherwise showOrganism would dereference null fields.
        showOrganism(false);
    }

    /**
     * Executes the search.
     */
    private void search() {

        // Service and ID type are fixed into the worker at construction; organism and confidence
        // are optional setters applied below.
        Service service = ((SearchService) comboService.getSelectedItem()).getService();
        Identifier.Type idType = (Identifier.Type) comboIdType.getSelectedItem();

        // The anonymous subclass overrides done, which SwingWorker runs on the event thread once
        // doInBackground ends, whether it returns normally or throws.
        ObraTorWorker worker = new ObraTorWorker(service, idType) {
            @Override
            protected void done() {
                // Re-enable the dialog once the search finishes
                setEnabled(true);
            }
        };

        // Visible only while SYMBOL is the ID type; otherwise the worker's organism stays null and
        // its query names no organism.
        if (comboOrganism.isVisible()) {
            worker.setOrganism((Organism.Name) comboOrganism.getSelectedItem());
        }
        // The cast to float happens before the division: 80 gives 0.8f, whereas int division would
        // give 0.
        if (checkConfidence.isSelected())
            worker.setConfidence((float) sliderConfidence.getValue() / 100);

        // Disable the dialog while the search runs
        setEnabled(false);

        // The dialog is disabled before the worker is started, so the re-enable in done cannot
        // happen ahead of the disable and leave it greyed out.
        LongTaskMediator mediator = new LongTaskMediator();
        // Uses whatever panel is current when OK is pressed, not the one that was current when the
        // dialog opened.
        mediator.run(worker, false, AppFrame.getCurrentOGLPanel());
    }

    /**
     * Show/hide the organism combo box.
     * 
     * @param show True to show the combo box, false to hide
     */
    private void showOrganism(boolean show) {
        // Label and combo are toggled together so the row appears or vanishes as one, and search
        // tests the combo's visibility to decide whether to send an organism.
        labelOrganism.setVisible(show);
        comboOrganism.setVisible(show);
    }
}
